package app.main;

import app.model.MediaItem;

import java.util.List;

/**
 * Screen operations the presenter drives; areBannersLoaded gates banner loading.
 */
public interface MainView {

  boolean areBannersLoaded();

  void setAppBarExpanded(boolean expanded);

  void setName(String name);

  void setBalance(String totalCredits);

  void setEmail(String email);

  void setAvatar(String profilePicture);

  void hideAdBanner();

  void showItems(List<MediaItem> mediaItems);

}

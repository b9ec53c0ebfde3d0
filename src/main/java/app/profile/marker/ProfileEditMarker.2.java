package app.profile.marker;

public interface ProfileEditMarker {
}

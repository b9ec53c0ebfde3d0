/*
 * Shows a swipeable full-screen gallery: onCreate reads an image URL list and a start index from
 * the intent, hands the list to an ImageViewPagerAdapter, jumps the pager to that index and ties
 * the dot indicator to it.
 */
package com.lantabex.ui.main.navigation.play.freeplay.gameinfo.image;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.lantabex.R;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator3;

public class ImageActivity extends AppCompatActivity {

   /*
   Dependencies
    */
    public PhotoView imageView;
    public ViewPager2 viewPager;
    public CircleIndicator3 circleIndicator;
    public ImageViewPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        // Fills viewPager and circleIndicator from the layout set just above, so using them before
        // this line fails on null fields.
        ButterKnife.bind(this);

        if(getIntent() != null) {

            // A missing extra yields null, which the adapter counts as zero pages.
            List<String> imageUrls = (ArrayList) getIntent().getSerializableExtra("IMAGE_URL_LIST");
            int currentImagePosition = getIntent().getIntExtra("CURRENT_IMAGE_POSITION", 0);

            adapter = new ImageViewPagerAdapter();
            adapter.imageUrls = imageUrls;
            viewPager.setAdapter(adapter);
            // jump to the selected image without animation
            viewPager.setCurrentItem(currentImagePosition, false);
            circleIndicator.setViewPager(viewPager);
        }

    }

}

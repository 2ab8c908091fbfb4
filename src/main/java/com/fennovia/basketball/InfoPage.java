package com.fennovia.basketball;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Privacy screen opened from the grid's PrivacyClick: the privacy text from string resources.
 */
public class InfoPage extends AppCompatActivity {
    // Creating the constructor
    public InfoPage() {
        // Passing the layout file to super()
        super(R.layout.activity_info_page);
    }
}

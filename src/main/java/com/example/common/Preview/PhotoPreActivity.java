package com.example.common.Preview;

import com.previewlibrary.GPreviewActivity;

/**
 * The app's image preview screen, opened by PreUtils.
 */
public class PhotoPreActivity extends GPreviewActivity {
}

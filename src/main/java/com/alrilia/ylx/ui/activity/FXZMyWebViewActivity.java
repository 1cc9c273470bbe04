package com.alrilia.ylx.ui.activity;

/**
 * The recommended-app entry of the mine page: the same web page screen.
 */
public class FXZMyWebViewActivity extends MyWebViewActivity {
}

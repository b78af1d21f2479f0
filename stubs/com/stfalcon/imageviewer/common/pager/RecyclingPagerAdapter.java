// Stand-in (bare declaration) for the image viewer's RecyclingPagerAdapter, reached only by imageviewer.pager's library code.
package com.stfalcon.imageviewer.common.pager;

public class RecyclingPagerAdapter {
}

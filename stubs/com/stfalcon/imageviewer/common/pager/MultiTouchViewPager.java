// Stand-in (bare declaration) for the image viewer's MultiTouchViewPager, reached only by imageviewer.pager's library code.
package com.stfalcon.imageviewer.common.pager;

public class MultiTouchViewPager {
    public static int f0;
    public boolean c0;
}

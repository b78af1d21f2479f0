package imageviewer.pager;

import com.stfalcon.imageviewer.common.pager.MultiTouchViewPager;

import e6.g_2;

import k6.l_2;

import l6.e_2;

/**
 * Wraps MultiTouchViewPager's onPageScrollStateChanged(I)V so it can be passed as a one-argument
 * function. a() and e() return that name and signature.
 */
public final class PageScrollStateAction extends l6.c_2 implements l_2 {
    public PageScrollStateAction(MultiTouchViewPager multiTouchViewPager) {
        super(1, multiTouchViewPager);
    }

    @Override
    public final String a() {
        return "onPageScrollStateChanged";
    }

    @Override
    public final Object c(Object obj) {
        int intValue = ((Number) obj).intValue();
        MultiTouchViewPager multiTouchViewPager = (MultiTouchViewPager) this.b;
        int i = MultiTouchViewPager.f0;
        // getClass() only forces a null check on the receiver before the field is written.
        multiTouchViewPager.getClass();
        // Scroll state 0 is the idle state
        multiTouchViewPager.c0 = intValue == 0;
        return g_2.a;
    }

    @Override
    public final l6.b_2 d() {
        e_2.a.getClass();
        return new l6.b_2(MultiTouchViewPager.class);
    }

    @Override
    public final String e() {
        return "onPageScrollStateChanged(I)V";
    }
}

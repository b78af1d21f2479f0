package imageviewer.pager;

import com.stfalcon.imageviewer.common.pager.MultiTouchViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Wraps MultiTouchViewPager's onPageScrollStateChanged(I)V so it can be passed as a one-argument
 * function. getName() and getSignature() return that name and signature.
 */
public final class PageScrollStateAction extends FunctionReference implements Function1 {
    public PageScrollStateAction(MultiTouchViewPager multiTouchViewPager) {
        super(1, multiTouchViewPager);
    }

    @Override
    public final String getName() {
        return "onPageScrollStateChanged";
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        MultiTouchViewPager multiTouchViewPager = (MultiTouchViewPager) this.receiver;
        int i = MultiTouchViewPager.f0;
        // getClass() only forces a null check on the receiver before the field is written.
        multiTouchViewPager.getClass();
        // Scroll state 0 is the idle state
        multiTouchViewPager.c0 = intValue == 0;
        return Unit.INSTANCE;
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(MultiTouchViewPager.class);
    }

    @Override
    public final String getSignature() {
        return "onPageScrollStateChanged(I)V";
    }
}

// Stand-in for Glide's RequestOptions under its short name.
package l2;

import com.bumptech.glide.request.RequestOptions;

public class c_2 extends RequestOptions {
    public Object downsample, transformation, diskCacheStrategy;

    @Override
    public c_2 f() {
        super.f();
        return this;
    }

    @Override
    public c_2 k() {
        super.k();
        return this;
    }

    @Override
    public c_2 e() {
        super.e();
        return this;
    }

    /** priority */
    public c_2 l(Object priority) {
        priority(priority);
        return this;
    }

    /** downsample with a transformation */
    public c_2 r(Object downsample, Object transformation) {
        this.downsample = downsample;
        this.transformation = transformation;
        return this;
    }

    /** diskCacheStrategy */
    public c_2 d(Object strategy) {
        diskCacheStrategy = strategy;
        return this;
    }
}

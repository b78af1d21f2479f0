// Stand-in for Glide's Resource.
package resource;

public interface ResourceHolder {
    Object get();

    void release();
}

// Stand-in for Glide's BytesResource.
package bytes;

import resource.ResourceHolder;

public final class ByteArrayHolder implements ResourceHolder {
    public final byte[] bytes;

    public ByteArrayHolder(byte[] bytes) {
        // A null array is stored without a check in this stub, unlike Glide, whose constructor
        // rejects null.
        this.bytes = bytes;
    }

    @Override
    public Object get() {
        return bytes;
    }

    @Override
    public void release() {
    }
}

// Stand-in for Glide's ResourceTranscoder.
package transcode;

import options.LoadOptions;
import resource.ResourceHolder;

/**
 * Converts a resource to another form, untyped unlike Glide's generic transcoder.
 */
public interface ResourceConverter {
    ResourceHolder convert(ResourceHolder resource, LoadOptions options);
}

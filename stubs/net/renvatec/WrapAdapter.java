// Stand-in (bare declaration) for the image viewer's wrapped adapter, reached only by imageviewer.pager's library code.
package net.renvatec;

public class WrapAdapter {
}

// Stand-in (bare declaration) for a request chain, reached only by net.renvatec's library code.
package net.renvatec;

public class RequestChain {
}

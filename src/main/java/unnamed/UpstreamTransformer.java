/*
 * Converts a tj0 of Upstream into a yj0 of Downstream.
 */
package unnamed;

public interface UpstreamTransformer<Upstream, Downstream> {
    yj0<Downstream> apply(tj0<Upstream> upstream);
}

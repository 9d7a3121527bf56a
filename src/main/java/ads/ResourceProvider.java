/*
 * Single-method interface that supplies a MediaResource when provide is called.
 */
package ads;

public interface ResourceProvider {
    MediaResource provide();
}

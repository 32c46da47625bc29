// Stand-in for the image-loading library's callback for a resolved target size.
package request;

public interface LoadRequest {
    void onSizeReady(int width, int height);
}

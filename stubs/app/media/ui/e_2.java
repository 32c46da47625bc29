// Stand-in for the coroutine runtime's continuation: resumed once with a result.
package app.media.ui;

public interface e_2 {
    void resume(Object result);
}

// Stand-in for the lifecycle library's view-model factory.
package androidx.lifecycle;

public interface t0_2 {
    r0_2 c(Class modelClass);
}

// Stand-in for the language runtime's shared object reference.
package ref;

public final class ObjectHolder {
    public Object value;
}

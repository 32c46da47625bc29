// Stand-in for the language runtime's shared boolean reference.
package ref;

public final class BooleanHolder {
    public boolean value;
}

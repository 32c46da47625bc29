// Stand-in for the material library's expandable widget.
package expandable;

public interface ExpandableComponent {}

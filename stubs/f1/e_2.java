// Stand-in for the SQLite support library's open helper.
package f1;

public interface e_2 {}

// Stand-in for the SQLite support library's open-helper factory.
package f1;

public interface d_2 {
    e_2 createEngine(c_2 configuration);
}

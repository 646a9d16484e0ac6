// Stand-in for ExoPlayer 2.9 (obfuscated e.o.a.a, not served): DataSource; a_2 = DataSource.Factory.
package e.o.a.a.o;

public interface o {
    interface a_2 {
    }
}

// Stand-in for azhon AppUpdate 2.x (com.azhon.appupdate, obfuscated e.c.a, not served): OnButtonClickListener (update dialog buttons: 0 upgrade, 1 cancel).
package e.c.a.d;

public interface a_2 {
    int UPDATE = 0, CANCEL = 1;

    void onButtonClick(int id);
}

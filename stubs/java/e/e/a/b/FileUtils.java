// Stand-in for Blankj utilcode's FileUtils under the obfuscated package (e.e.a.b.FileUtils): hands on to com.blankj.utilcode.util.FileUtils, which does the work.
package e.e.a.b;

public final class FileUtils extends com.blankj.utilcode.util.FileUtils {
    private FileUtils() { }
}

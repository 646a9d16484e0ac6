package share.save;

import h.b.C;

import i.X;

import m.c.f_2;
import m.c.w;
import m.c.x;

/**
 * Takes the full file URL as its only argument.
 */
public interface FileDownloadApi {
    @f_2
    @w
    C<X> downloadFile(@x String url);
}

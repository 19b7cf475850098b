// Stand-in for androidx profileinstaller's DiagnosticsCallback (the library is not served): told
// the result code of an install and its payload.
package pager;

import java.io.Serializable;

public interface PagerCallback {
    void setResultCode2(int code, Serializable data);
}

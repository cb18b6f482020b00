// Stand-in for Bmob (cloud backend, not served here): the error a failed query reports.
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    public BmobException(int errorCode, String message) {
        super(errorCode + " " + message);
    }
}

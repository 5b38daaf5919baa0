package stubserver;

/** A call's refusal: its code and message go into the envelope. */
public class ApiException extends Exception {

    final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(String message) {
        this(Api.FAIL, message);
    }
}

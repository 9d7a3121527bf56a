package app.common;

/**
  * SuccessConstants class with status code information.
  */
public final class SuccessConstants extends BaseConstants {

    /**
     * The status code value that means success.
     */
    public static final int SUCCESS_CODE = 0;

}

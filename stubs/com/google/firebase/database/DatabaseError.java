// Stand-in for Firebase Realtime Database (com.google.firebase.database), because the real SDK is not
// available here. Errors come only from a local JSON file that cannot be read or parsed.
package com.google.firebase.database;

public class DatabaseError {
    public static final int UNAVAILABLE = -10;
    public static final int UNKNOWN_ERROR = -999;

    private final int code;
    private final String message;
    private final String details;

    DatabaseError(int code, String message, String details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetails() {
        return details;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}

package com.elnovik.corporate.admin.OTHER;

/**
 * Implementations return true when the given string passes their check.
 */
public interface Validator {
    /**
     * Perform the validation
     *
     * @param value Value  to validate
     * @return result
     */
    public boolean validate(String value);
}

/*
 * Declares an empty interface with no methods or constants.
 */
package com.bridavio.mars.baselibrary.http;

public interface ErrorType {

}

/*
 * Declares an empty package-private class with no members.
 */
package com.brarilin.middleware.utils;

class EmptyHolder{}

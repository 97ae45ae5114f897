package com.brarilin.adapter;

/**
 * Declares no members; being package-private, it is visible only inside com.brarilin.adapter.
 */
class EmptyAdapterStubB {
}

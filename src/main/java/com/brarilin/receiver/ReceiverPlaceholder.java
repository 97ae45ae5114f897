package com.brarilin.receiver;

//Dummy class, do nothing.
class ReceiverPlaceholder {
}

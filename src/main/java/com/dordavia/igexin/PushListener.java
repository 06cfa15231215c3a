package com.dordavia.igexin;

/**
 * Contract for a receiver of a push message's extras, passed as an untyped object.
 */
public interface PushListener {

	void deliver(Object extras);

}

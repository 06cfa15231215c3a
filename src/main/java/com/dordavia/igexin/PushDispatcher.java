package com.dordavia.igexin;

/**
 * Contract for showing one push message and clearing shown ones.
 */
public interface PushDispatcher {
	
	void show(PushMessage message);
	
	void clear();
}

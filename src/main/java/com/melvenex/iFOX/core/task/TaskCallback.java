/*
 * Declares three callbacks, each taking one untyped Object argument.
 */
package com.melvenex.iFOX.core.task;

public interface TaskCallback {
    
    public void startCallback(Object obj);
    
    public void callback(Object obj);
    
    public void stopCallback(Object obj);
    
}

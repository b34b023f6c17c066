// Stand-in for MPermissions 1.0.x (com.zhy.m.permission): only what this app calls.
package com.zhy.m.permission;

/**
 * Implemented by the class X$$PermissionProxy beside each class X that requests permissions: it
 * routes a request code's result to X's annotated methods.
 */
public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}

// Stand-in for the host program's injection library: a bundle registers one of these as an OSGi
// service, and the host builds every one it finds.
package com.ur.injection;

public interface ServicesBinder {

    void bind(Binder binder);

    void load(Builder builder);

}

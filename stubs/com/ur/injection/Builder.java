// Stand-in for the host program's injection library: handed to ServicesBinder.load once the
// bindings are built; this bundle calls nothing on it.
package com.ur.injection;

public class Builder {

}

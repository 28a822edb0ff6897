/*
 * On bundle start, registers a VersionServiceBinder under the ServicesBinder interface name with
 * no service properties. Stopping the bundle does nothing.
 */
package com.ur.polyscope.version.internal;

import com.ur.injection.ServicesBinder;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class VersionServiceActivator implements BundleActivator {

    @Override
    public void start(BundleContext bundleContext) throws Exception {
        bundleContext.registerService(ServicesBinder.class.getName(), new VersionServiceBinder(), null);
    }

    @Override
    public void stop(BundleContext bundleContext) throws Exception {
    }

}

/*
 * Starts a real Felix framework whose storage is a temporary cache folder, and writes metadata.n3
 * into a temporary home. It then starts the activator and uses the dashboard's loadActions to
 * check that the "polyscopeversion" command answers with the marketing version text.
 */
package com.ur.polyscope.version.internal;

import static org.junit.Assert.assertEquals;

import com.ur.dashboardserver.DashboardServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.apache.felix.framework.FrameworkFactory;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

public class VersionServiceActivatorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void dashboardAnswersPolyscopeVersion() throws Exception {
        File home = folder.newFolder("home");
        Files.write(new File(home, "metadata.n3").toPath(),
                    Arrays.asList("<s> <m#marketingVersion> \"3.6.0.30512\" .",
                                  "<s> <m#buildDate> \"2018-03-13T10:57:44\" ."));
        Framework framework = new FrameworkFactory().newFramework(
                Collections.singletonMap(Constants.FRAMEWORK_STORAGE, folder.newFolder("cache").getPath()));
        framework.start();
        String userHome = System.getProperty("user.home");
        // The reader is expected to look for metadata.n3 under user.home. The property is swapped
        // before the activator starts and restored in finally, so tests that run later see the
        // real value.
        System.setProperty("user.home", home.getPath());
        try {
            // The activator is started by hand with the system bundle's context instead of being
            // installed as a bundle. loadActions then builds whatever ServicesBinder it
            // registered.
            new VersionServiceActivator().start(framework.getBundleContext());
            assertEquals("URSoftware 3.6.0.30512 (Mar 13 2018, 10:57:44)",
                         DashboardServer.loadActions(framework.getBundleContext()).get("polyscopeversion")
                                        .execute(""));
        }
        finally {
            System.setProperty("user.home", userHome);
            framework.stop();
            // Waits up to ten seconds for shutdown, so the framework has stopped before the rule
            // deletes the temporary folders.
            framework.waitForStop(10000);
        }
    }

}

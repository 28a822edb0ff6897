// Stand-in for the host program, the robot controller's UI program, which can't be had here: it
// starts Apache Felix, installs and starts the bundle jar named by its argument, builds every
// registered ServicesBinder with Guice and serves the dashboard actions on 127.0.0.1:29999.
package com.ur.dashboardserver;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import com.google.inject.multibindings.Multibinder;
import com.ur.injection.Binder;
import com.ur.injection.Builder;
import com.ur.injection.ServicesBinder;
import com.ur.util.logging.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.apache.felix.framework.FrameworkFactory;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;

public final class DashboardServer {

    private static final int PORT = 29999;

    public static void main(String[] args) throws Exception {
        File bundleJar = new File(args[0]).getAbsoluteFile();
        Map<String, String> config = new HashMap<>();
        config.put(Constants.FRAMEWORK_SYSTEMPACKAGES_EXTRA, "com.ur.dashboardserver, com.ur.injection, com.ur.lang, "
                                                             + "com.ur.util.logging, javax.inject, javax.xml.bind");
        config.put(Constants.FRAMEWORK_STORAGE, new File(bundleJar.getParentFile(), "felix-cache").getPath());
        config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
        Framework framework = new FrameworkFactory().newFramework(config);
        framework.start();
        framework.getBundleContext().installBundle(bundleJar.toURI().toString()).start();
        Map<String, DashBoardAction> actions = loadActions(framework.getBundleContext());
        try (ServerSocket server = new ServerSocket(PORT, 50, InetAddress.getLoopbackAddress())) {
            System.out.println("Dashboard server listening on 127.0.0.1:" + PORT);
            while (true) {
                Socket client = server.accept();
                new Thread(() -> serve(client, actions)).start();
            }
        }
    }

    /**
     * Builds every ServicesBinder in the service registry in one injector and returns the actions
     * bound to the DashBoardAction extension point, by command word, case ignored.
     */
    public static Map<String, DashBoardAction> loadActions(BundleContext context) throws InvalidSyntaxException {
        List<ServicesBinder> servicesBinders = new ArrayList<>();
        for (ServiceReference<ServicesBinder> reference : context.getServiceReferences(ServicesBinder.class, null)) {
            servicesBinders.add(context.getService(reference));
        }
        Injector injector = Guice.createInjector(guiceBinder -> {
            Multibinder.newSetBinder(guiceBinder, DashBoardAction.class);
            Binder binder = new Binder(guiceBinder);
            for (ServicesBinder servicesBinder : servicesBinders) {
                servicesBinder.bind(binder);
            }
        });
        for (ServicesBinder servicesBinder : servicesBinders) {
            servicesBinder.load(new Builder());
        }
        Map<String, DashBoardAction> actions = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (DashBoardAction action : injector.getInstance(Key.get(new TypeLiteral<Set<DashBoardAction>>() {
        }))) {
            actions.put(action.getCommand(), action);
        }
        return actions;
    }

    /**
     * Answers each line, a command word and optional parameters, with one line.
     */
    private static void serve(Socket client, Map<String, DashBoardAction> actions) {
        try (Socket socket = client;
             BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(),
                                                                          StandardCharsets.UTF_8));
             PrintWriter out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(),
                                                                      StandardCharsets.UTF_8), true)) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] words = line.trim().split("\\s+", 2);
                DashBoardAction action = actions.get(words[0]);
                if (action == null) {
                    out.println("Could not understand: '" + line + "'");
                }
                else {
                    out.println(action.execute(words.length > 1 ? words[1] : ""));
                }
            }
        }
        catch (IOException e) {
            Log.warning("Dashboard connection failed", e);
        }
    }

}

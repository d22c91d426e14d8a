/*
 * Builds Gradle settings for a build directory from a fixed one-line settings source and hands
 * them to a script object before its run() is called. main takes the directory from its first
 * argument, then prints what run() returns, the root project name and the script's origin
 * identifier. settingsFor does all of the setup and is shared with the test.
 */
import java.io.File;

import org.gradle.api.internal.GradleInternal;
import org.gradle.api.internal.SettingsInternal;
import org.gradle.api.internal.initialization.ScriptHandlerFactory;
import org.gradle.api.internal.properties.GradleProperties;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.initialization.SettingsFactory;
import org.gradle.initialization.SettingsScript;
import org.gradle.internal.instantiation.InstantiatorFactory;
import org.gradle.internal.resource.StringTextResource;
import org.gradle.internal.scripts.ScriptOriginUtil;
import org.gradle.internal.service.ServiceRegistry;
import org.gradle.testfixtures.ProjectBuilder;

// Does the host's part for the settings script: Gradle's real runtime builds the settings, then the script runs on them.
public class SettingsHost {
  public static void main(String[] args) {
    // An empty args array throws ArrayIndexOutOfBoundsException here.
    File buildDir = new File(args[0]).getAbsoluteFile();
    settings_3lhf35ddpf5wmymtuagdh4mcj script = new settings_3lhf35ddpf5wmymtuagdh4mcj();
    SettingsInternal settings = settingsFor(buildDir, script);
    System.out.println("run() returned: " + script.run());
    System.out.println("root project: " + settings.getRootProject().getName());
    System.out.println("script origin: " + ScriptOriginUtil.getOriginClassIdentifier(script));
  }

  // Creates the build's settings and hands them to the script, as Gradle does before run().
  static SettingsInternal settingsFor(File buildDir, SettingsScript script) {
    // ProjectBuilder only provides a Gradle instance whose services feed the settings factory; the
    // project it builds is otherwise unused.
    GradleInternal gradle = (GradleInternal) ProjectBuilder.builder().withProjectDir(buildDir).build().getGradle();
    ServiceRegistry services = gradle.getServices();
    SettingsFactory factory = new SettingsFactory(services.get(InstantiatorFactory.class).decorateLenient(), services, services.get(ScriptHandlerFactory.class));
    // The settings name the root project 'atm' whatever the directory, which
    // getRootProject().getName() then reports.
    TextResourceScriptSource source = new TextResourceScriptSource(new StringTextResource("settings.gradle", "rootProject.name = 'atm'"));
    SettingsInternal settings = factory.createSettings(gradle, buildDir, source, services.get(GradleProperties.class), gradle.getStartParameter(), gradle.getClassLoaderScope()).getSettings();
    // The source and settings must be set on the script before run() is called.
    script.setScriptSource(source);
    script.init(settings, settings.getServices());
    return settings;
  }
}

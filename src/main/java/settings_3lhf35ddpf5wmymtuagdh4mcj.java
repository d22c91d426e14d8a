/*
 * A Gradle settings script whose run method reads the rootProject property through a Groovy call
 * site and sets that project's name to "atm" through Gradle's property-setting interceptor. Call
 * sites are built lazily from a one-entry name table, passed to Gradle's instrumentation, and
 * cached behind a soft reference so they can be rebuilt if the garbage collector clears them. The
 * constructor fills this cache early. The original class name and content hash are exposed through
 * ScriptOrigin.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.initialization.SettingsScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.classpath.declarations.GroovyDynamicDispatchInterceptors;
import org.gradle.internal.scripts.ScriptOrigin;

public class settings_3lhf35ddpf5wmymtuagdh4mcj extends SettingsScript implements ScriptOrigin {
  private static final String originalClassName = "_BuildScript_";
  private static final String signature = "e887354232788ad92918c0f613e1205c";
  private static ClassInfo staticClassInfo;

  public String getOriginalClassName() {
    return settings_3lhf35ddpf5wmymtuagdh4mcj.originalClassName;
  }

  public String getContentHash() {
    return settings_3lhf35ddpf5wmymtuagdh4mcj.signature;
  }

  public settings_3lhf35ddpf5wmymtuagdh4mcj() {
    $getCallSiteArray();
  }

  // Sets the root project's name and returns that name.
  public java.lang.Object run() {
    CallSite[] callSites = $getCallSiteArray();
    String projectName = "atm";
    try {
      // Index 0 is the rootProject lookup, matching the name written at index 0 in
      // fillCallSiteNames. Any failure is rethrown unchecked, so run needs no throws clause.
      GroovyDynamicDispatchInterceptors.intercept_setProperty(projectName, null, callSites[0].callGroovyObjectGetProperty(this), "name", "settings_3lhf35ddpf5wmymtuagdh4mcj");
    } catch (Throwable failure) {
      throw UncheckedException.throwAsUncheckedException(failure);
    }
    return projectName;
  }

  private static SoftReference $callSiteArray;
  public static transient boolean __$stMC;

  protected MetaClass $getStaticMetaClass() {
    // Subclasses get their own metaclass, and only this exact class uses the cached ClassInfo.
    if (this.getClass() != settings_3lhf35ddpf5wmymtuagdh4mcj.class) { return ScriptBytecodeAdapter.initMetaClass(this); }
    ClassInfo classInfo = staticClassInfo;
    if (classInfo == null) { staticClassInfo = classInfo = ClassInfo.getClassInfo(this.getClass()); }
    return classInfo.getMetaClass();
  }

  private static CallSite[] $getCallSiteArray() {
    CallSiteArray array;
    // Both checks are needed: the reference is null before first use, and its referent may be
    // cleared later under memory pressure.
    if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
      array = instrumentedCallSiteArray();
      $callSiteArray = new SoftReference<>(array);
    }
    return array.array;
  }

  private static void fillCallSiteNames(String[] names) {
    names[0] = "rootProject";
  }

  private static CallSiteArray createCallSiteArray() {
    // The array size must equal the number of names fillCallSiteNames writes, here one.
    String[] names = new String[1];
    fillCallSiteNames(names);
    return new CallSiteArray(settings_3lhf35ddpf5wmymtuagdh4mcj.class, names);
  }

  private static CallSiteArray instrumentedCallSiteArray() {
    CallSiteArray array = createCallSiteArray();
    // The array is instrumented before it is returned and cached, so every cached call site is
    // already instrumented.
    Instrumented.groovyCallSites(array);
    return array;
  }
}

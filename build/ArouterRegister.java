// Build step (process-classes): does what ARouter's arouter-register plugin does at build time: LogisticsCenter.loadRouterMap()
// gets one register("...") call for each route root / provider / interceptor group class in <classes>, so ARouter.init
// finds the routes without scanning the APK's dex files (which Robolectric has not). Args: <classes dir>
import org.objectweb.asm.*;

import java.nio.file.*;
import java.util.*;

public class ArouterRegister {
    public static void main(String[] args) throws Exception {
        Path classes = Paths.get(args[0]), routes = classes.resolve("com/alibaba/android/arouter/routes");
        Path lc = classes.resolve("com/alibaba/android/arouter/core/LogisticsCenter.class");
        List<String> names = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(routes, "ARouter$${Root,Providers,Interceptors}$$*.class")) {
            for (Path p : ds) names.add("com.alibaba.android.arouter.routes." + p.getFileName().toString().replace(".class", ""));
        }
        Collections.sort(names);
        ClassReader cr = new ClassReader(Files.readAllBytes(lc));
        ClassWriter cw = new ClassWriter(cr, ClassWriter.COMPUTE_MAXS);
        cr.accept(new ClassVisitor(Opcodes.ASM8, cw) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, ex);
                if (!name.equals("loadRouterMap")) return mv;
                // the method is rewritten whole, so running the step again gives the same class
                mv.visitCode();
                mv.visitInsn(Opcodes.ICONST_0);
                mv.visitFieldInsn(Opcodes.PUTSTATIC, "com/alibaba/android/arouter/core/LogisticsCenter", "registerByPlugin", "Z");
                for (String n : names) {
                    mv.visitLdcInsn(n);
                    mv.visitMethodInsn(Opcodes.INVOKESTATIC, "com/alibaba/android/arouter/core/LogisticsCenter", "register", "(Ljava/lang/String;)V", false);
                }
                mv.visitInsn(Opcodes.RETURN);
                mv.visitMaxs(0, 0);
                mv.visitEnd();
                return null;
            }
        }, 0);
        Files.write(lc, cw.toByteArray());
        System.out.println("ARouter: loadRouterMap registers " + names);
    }
}

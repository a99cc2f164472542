/*
 * Runs a named JavaScript function in the Cocos2d-x engine, passing one string as a template
 * literal. It logs the call first, then escapes the argument and evaluates the built call through
 * Cocos2dxJavascriptJavaBridge.
 */
package com.game.java;

import android.util.Log;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class JsCodeRunner implements Runnable
{
    final StaticMethods methods;
    final String functionName;
    final String argument;

    JsCodeRunner(StaticMethods methods, String functionName, String argument)
    {
        this.methods = methods;
        this.functionName = functionName;
        this.argument = argument;
    }

    @Override
    public void run()
    {
        Log.d("====executeJsCode", String.format("%s(\"%s\")", this.functionName, this.argument));
        // Escape characters that would end or interpolate the JS template literal
        String escaped = this.argument == null ? null
                : this.argument.replace("\\", "\\\\").replace("`", "\\`").replace("$", "\\$");
        // Backslashes are escaped first; otherwise the backslashes added before ` and $ would be
        // doubled again. For example, a`b becomes f(`a\`b`). A null argument is formatted as the
        // text null.
        Cocos2dxJavascriptJavaBridge.evalString(String.format("%s(`%s`)", this.functionName, escaped));
    }
}

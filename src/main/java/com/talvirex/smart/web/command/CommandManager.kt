package com.talvirex.smart.web.command

import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.talvirex.smart.web.ICallbackNativeToJsInterface
import java.util.ServiceLoader

object CommandManager {

    private val mCommands = hashMapOf<String, Command>()

    fun handleWebCommand(activity: FragmentActivity, commandName: String?, parameters: String?, callback: ICallbackNativeToJsInterface?) {
        if (callback == null) {
            return
        }
        // Unknown or null command names are ignored silently, with no reply to the page.
        val command = mCommands[commandName] ?: return
        // Gson parses JSON numbers in a raw map as Double, so commands must convert integers
        // themselves. A missing argument object (JSON null) becomes an empty map.
        val param: Map<*, *> = Gson().fromJson(parameters, Map::class.java) ?: HashMap<String, Any>()
        command.execute(activity, param as MutableMap<String, Any>, callback)
    }

    fun registerCommands(){
        val loader = ServiceLoader.load(Command::class.java)
        for (command in loader){
            // First registration of a name wins; later services with the same name are skipped.
            if (!mCommands.containsKey(command.name())){
                mCommands[command.name()] = command
            }
        }
    }
}

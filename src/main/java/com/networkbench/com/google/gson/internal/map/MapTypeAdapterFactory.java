/*
 * A Gson TypeAdapterFactory that serves every Map type with an adapter built from per-type key and
 * value adapters and the map's own constructor. Reading accepts a JSON object or an array of [key,
 * value] pairs, and a key that repeats an earlier one throws. Writing produces an object whose
 * names come from String.valueOf(key), unless complex key serialization is on. In that case the
 * keys are converted to JSON trees first, and the array-of-pairs form is used when any key becomes
 * an array or object.
 */
package com.networkbench.com.google.gson.internal.map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.JsonReaderInternalAccess;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.Streams;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MapTypeAdapterFactory
  implements TypeAdapterFactory
{
  /**
   * When set, keys are written through the key adapter so that structured keys survive a round
   * trip. When clear, keys become names through String.valueOf.
   */
  private final boolean complexMapKeySerialization;
  private final ConstructorConstructor constructorConstructor;

  public MapTypeAdapterFactory(ConstructorConstructor paramConstructorConstructor, boolean paramBoolean)
  {
    this.constructorConstructor = paramConstructorConstructor;
    this.complexMapKeySerialization = paramBoolean;
  }

  @Override
  public <T> TypeAdapter<T> create(Gson paramGson, TypeToken<T> paramTypeToken)
  {
    Type localType = paramTypeToken.getType();
    // Returning null for non-Map types lets Gson move on to its other factories.
    if (!Map.class.isAssignableFrom(paramTypeToken.getRawType()))
      return null;
    // Element 0 is the key type and element 1 is the value type, taken from the declared Map type.
    Type[] arrayOfType = $Gson$Types.getMapKeyAndValueTypes(localType, $Gson$Types.getRawType(localType));
    TypeAdapter localTypeAdapter1 = getKeyAdapter(paramGson, arrayOfType[0]);
    TypeAdapter localTypeAdapter2 = paramGson.getAdapter(TypeToken.get(arrayOfType[1]));
    ObjectConstructor localObjectConstructor = this.constructorConstructor.get(paramTypeToken);
    MapAdapter localMapAdapter = new MapAdapter(paramGson, arrayOfType[0], localTypeAdapter1, arrayOfType[1], localTypeAdapter2, localObjectConstructor);
    return localMapAdapter;
  }

  private TypeAdapter<?> getKeyAdapter(Gson paramGson, Type paramType)
  {
    // Boolean keys use the string form so that an object name such as "true" can be read back as
    // the key true.
    if ((paramType == Boolean.TYPE) || (paramType == Boolean.class))
      return TypeAdapters.BOOLEAN_AS_STRING;
    return paramGson.getAdapter(TypeToken.get(paramType));
  }

  private final class MapAdapter<K, V> extends TypeAdapter<Map<K, V>>
  {
    private final TypeAdapter<K> keyAdapter;
    private final ObjectConstructor<? extends Map<K, V>> mapConstructor;
    private final TypeAdapter<V> valueAdapter;

    public MapAdapter(Gson paramGson, Type paramKeyType, TypeAdapter<K> paramKeyTypeAdapter, Type paramValueType, TypeAdapter<V> paramValueTypeAdapter, ObjectConstructor<? extends Map<K, V>> paramObjectConstructor)
    {
      this.keyAdapter = new TypeAdapterRuntimeTypeWrapper(paramGson, paramKeyTypeAdapter, paramKeyType);
      this.valueAdapter = new TypeAdapterRuntimeTypeWrapper(paramGson, paramValueTypeAdapter, paramValueType);
      this.mapConstructor = paramObjectConstructor;
    }

    @Override
    public Map<K, V> read(JsonReader paramJsonReader)
      throws IOException
    {
      JsonToken localJsonToken = paramJsonReader.peek();
      Map<K, V> localObject;
      // A JSON null becomes a null map, not an empty one.
      if (localJsonToken == JsonToken.NULL)
      {
        paramJsonReader.nextNull();
        localObject = null;
        return localObject;
      }
      localObject = (Map)this.mapConstructor.construct();
      Object localObject1;
      // Array form: each pair is its own inner array. For example, [[1,"a"],[2,"b"]] yields {1=a,
      // 2=b}.
      if (localJsonToken == JsonToken.BEGIN_ARRAY)
      {
        paramJsonReader.beginArray();
        while (paramJsonReader.hasNext())
        {
          paramJsonReader.beginArray();
          localObject1 = this.keyAdapter.read(paramJsonReader);
          // A non-null result from put means the key already held a value, so the input is
          // rejected as a duplicate.
          if (((Map)localObject).put(localObject1, this.valueAdapter.read(paramJsonReader)) != null)
            throw new JsonSyntaxException("duplicate key: " + localObject1);
          paramJsonReader.endArray();
        }
        paramJsonReader.endArray();
      }
      else
      {
        paramJsonReader.beginObject();
        while (paramJsonReader.hasNext())
        {
          // Turns the property name into a value token so the key adapter can parse it. For
          // example, with Integer keys the name "7" is read as 7.
          JsonReaderInternalAccess.INSTANCE.promoteNameToValue(paramJsonReader);
          localObject1 = this.keyAdapter.read(paramJsonReader);
          if (((Map)localObject).put(localObject1, this.valueAdapter.read(paramJsonReader)) != null)
            throw new JsonSyntaxException("duplicate key: " + localObject1);
        }
        paramJsonReader.endObject();
      }
      return localObject;
    }

    @Override
    public void write(JsonWriter paramJsonWriter, Map<K, V> paramMap)
      throws IOException
    {
      if (paramMap == null)
      {
        paramJsonWriter.nullValue();
        return;
      }
      if (MapTypeAdapterFactory.this.complexMapKeySerialization)
      {
        List<JsonElement> localArrayList1 = new ArrayList<JsonElement>(paramMap.size());
        List<V> localArrayList2 = new ArrayList<V>(paramMap.size());
        int j = 0;
        Iterator<Map.Entry<K, V>> localIterator2 = paramMap.entrySet().iterator();
        Map.Entry<K, V> localEntry2;
        JsonElement localJsonElement;
        while (localIterator2.hasNext())
        {
          localEntry2 = localIterator2.next();
          localJsonElement = this.keyAdapter.toJsonTree(localEntry2.getKey());
          localArrayList1.add(localJsonElement);
          localArrayList2.add(localEntry2.getValue());
          // keys that serialize to arrays or objects force the array-of-pairs form
          j |= (localJsonElement.isJsonArray() || localJsonElement.isJsonObject()) ? 1 : 0;
        }
        // For example, a key that serializes to {"x":1} sets the flag, and the whole map is then
        // written as [[{"x":1}, value], ...], even if other keys are primitives.
        if (j != 0)
        {
          paramJsonWriter.beginArray();
          int k = 0;
          while (k < localArrayList1.size())
          {
            paramJsonWriter.beginArray();
            Streams.write((JsonElement)localArrayList1.get(k), paramJsonWriter);
            this.valueAdapter.write(paramJsonWriter, localArrayList2.get(k));
            paramJsonWriter.endArray();
            k++;
          }
          paramJsonWriter.endArray();
        }
        else
        {
          // Every key here is a primitive or null, so each one can be written as an object name
          // through keyToString.
          paramJsonWriter.beginObject();
          int i = 0;
          while (i < localArrayList1.size())
          {
            paramJsonWriter.name(keyToString((JsonElement)localArrayList1.get(i)));
            this.valueAdapter.write(paramJsonWriter, localArrayList2.get(i));
            i++;
          }
          paramJsonWriter.endObject();
        }
      }
      else
      {
        paramJsonWriter.beginObject();
        Iterator<Map.Entry<K, V>> localIterator1 = paramMap.entrySet().iterator();
        while (localIterator1.hasNext())
        {
          Map.Entry<K, V> localEntry1 = localIterator1.next();
          // A key becomes its toString text, and a null key becomes "null".
          paramJsonWriter.name(String.valueOf(localEntry1.getKey()));
          this.valueAdapter.write(paramJsonWriter, localEntry1.getValue());
        }
        paramJsonWriter.endObject();
      }
    }

    /**
     * Turns a primitive or null tree into a property name: a number through String.valueOf, a
     * boolean as "true" or "false", a string as is, and JsonNull as "null". It is only called when
     * no key became an array or an object.
     */
    private String keyToString(JsonElement paramJsonElement)
    {
      String str;
      if (paramJsonElement.isJsonPrimitive())
      {
        JsonPrimitive localJsonPrimitive = paramJsonElement.getAsJsonPrimitive();
        if (localJsonPrimitive.isNumber())
        {
          str = String.valueOf(localJsonPrimitive.getAsNumber());
        }
        else if (localJsonPrimitive.isBoolean())
        {
          str = Boolean.toString(localJsonPrimitive.getAsBoolean());
        }
        else
        {
          boolean bool = localJsonPrimitive.isString();
          if (!bool)
            throw new AssertionError();
          str = localJsonPrimitive.getAsString();
        }
      }
      else if (paramJsonElement.isJsonNull())
      {
        str = "null";
      }
      else
      {
        // Cannot be reached from write, because array and object keys always take the
        // array-of-pairs branch.
        throw new AssertionError();
      }
      return str;
    }
  }
}
